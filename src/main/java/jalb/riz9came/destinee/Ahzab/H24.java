/*
 * Opens hizb 24, its number read from this name: surah 11, verse 84 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H24 extends HizbReader {}
