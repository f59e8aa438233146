/*
 * Opens hizb 27, its number read from this name: surah 15, verse 1 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H27 extends HizbReader {}
