/*
 * Opens hizb 32, its number read from this name: surah 20, verse 1 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H32 extends HizbReader {}
