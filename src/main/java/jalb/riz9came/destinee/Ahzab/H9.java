/*
 * Opens hizb 9, its number read from this name: surah 4, verse 24 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H9 extends HizbReader {}
