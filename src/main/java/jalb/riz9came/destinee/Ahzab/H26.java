/*
 * Opens hizb 26, its number read from this name: surah 13, verse 19 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H26 extends HizbReader {}
