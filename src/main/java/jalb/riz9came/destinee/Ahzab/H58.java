/*
 * Opens hizb 58, its number read from this name: surah 72, verse 1 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H58 extends HizbReader {}
