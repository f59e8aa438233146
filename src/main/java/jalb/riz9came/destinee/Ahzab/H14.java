/*
 * Opens hizb 14, its number read from this name: surah 6, verse 36 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H14 extends HizbReader {}
