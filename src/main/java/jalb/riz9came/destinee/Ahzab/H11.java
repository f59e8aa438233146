/*
 * Opens hizb 11, its number read from this name: surah 4, verse 148 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H11 extends HizbReader {}
