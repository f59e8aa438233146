/*
 * Opens hizb 7, its number read from this name: surah 3, verse 93 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H7 extends HizbReader {}
