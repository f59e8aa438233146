/*
 * Opens hizb 4, its number read from this name: surah 2, verse 203 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H4 extends HizbReader {}
