/*
 * Opens hizb 16, its number read from this name: surah 7, verse 1 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H16 extends HizbReader {}
