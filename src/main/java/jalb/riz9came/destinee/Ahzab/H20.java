/*
 * Opens hizb 20, its number read from this name: surah 9, verse 34 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H20 extends HizbReader {}
