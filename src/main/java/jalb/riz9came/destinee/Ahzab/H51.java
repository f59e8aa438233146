/*
 * Opens hizb 51, its number read from this name: surah 46, verse 1 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H51 extends HizbReader {}
