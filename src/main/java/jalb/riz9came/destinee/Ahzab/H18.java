/*
 * Opens hizb 18, its number read from this name: surah 7, verse 171 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H18 extends HizbReader {}
