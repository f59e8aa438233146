/*
 * Opens hizb 39, its number read from this name: surah 27, verse 56 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H39 extends HizbReader {}
