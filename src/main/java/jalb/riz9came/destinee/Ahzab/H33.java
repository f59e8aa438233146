/*
 * Opens hizb 33, its number read from this name: surah 21, verse 1 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H33 extends HizbReader {}
