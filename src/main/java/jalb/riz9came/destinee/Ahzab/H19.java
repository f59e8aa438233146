/*
 * Opens hizb 19, its number read from this name: surah 8, verse 41 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H19 extends HizbReader {}
