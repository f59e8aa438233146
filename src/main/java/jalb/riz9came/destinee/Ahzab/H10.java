/*
 * Opens hizb 10, its number read from this name: surah 4, verse 88 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H10 extends HizbReader {}
