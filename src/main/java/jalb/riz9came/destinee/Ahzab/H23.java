/*
 * Opens hizb 23, its number read from this name: surah 11, verse 6 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H23 extends HizbReader {}
