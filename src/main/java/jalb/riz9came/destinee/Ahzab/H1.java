/*
 * Opens hizb 1, its number read from this name: surah 1, verse 1 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H1 extends HizbReader {}
