/*
 * Opens hizb 28, its number read from this name: surah 16, verse 51 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H28 extends HizbReader {}
