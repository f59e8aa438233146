/*
 * Opens hizb 13, its number read from this name: surah 5, verse 82 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H13 extends HizbReader {}
