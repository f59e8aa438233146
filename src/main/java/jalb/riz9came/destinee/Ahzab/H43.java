/*
 * Opens hizb 43, its number read from this name: surah 33, verse 31 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H43 extends HizbReader {}
