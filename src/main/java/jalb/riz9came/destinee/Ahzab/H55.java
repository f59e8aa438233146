/*
 * Opens hizb 55, its number read from this name: surah 58, verse 1 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H55 extends HizbReader {}
