/*
 * Opens hizb 6, its number read from this name: surah 3, verse 15 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H6 extends HizbReader {}
