/*
 * Opens hizb 22, its number read from this name: surah 10, verse 26 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H22 extends HizbReader {}
