/*
 * Opens hizb 31, its number read from this name: surah 18, verse 75 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H31 extends HizbReader {}
