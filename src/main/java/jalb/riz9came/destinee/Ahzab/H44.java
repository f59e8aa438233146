/*
 * Opens hizb 44, its number read from this name: surah 34, verse 24 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H44 extends HizbReader {}
