/*
 * Opens hizb 42, its number read from this name: surah 31, verse 22 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H42 extends HizbReader {}
