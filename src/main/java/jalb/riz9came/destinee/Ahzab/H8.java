/*
 * Opens hizb 8, its number read from this name: surah 3, verse 171 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H8 extends HizbReader {}
