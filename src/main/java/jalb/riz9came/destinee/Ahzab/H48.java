/*
 * Opens hizb 48, its number read from this name: surah 40, verse 41 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H48 extends HizbReader {}
