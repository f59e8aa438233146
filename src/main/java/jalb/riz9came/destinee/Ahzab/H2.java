/*
 * Opens hizb 2, its number read from this name: surah 2, verse 75 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H2 extends HizbReader {}
