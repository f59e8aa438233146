/*
 * Opens hizb 54, its number read from this name: surah 55, verse 1 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H54 extends HizbReader {}
