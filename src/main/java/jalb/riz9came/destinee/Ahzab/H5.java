/*
 * Opens hizb 5, its number read from this name: surah 2, verse 253 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H5 extends HizbReader {}
