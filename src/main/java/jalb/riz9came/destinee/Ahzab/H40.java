/*
 * Opens hizb 40, its number read from this name: surah 28, verse 51 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H40 extends HizbReader {}
