/*
 * Opens hizb 12, its number read from this name: surah 5, verse 27 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H12 extends HizbReader {}
