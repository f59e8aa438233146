/*
 * Opens hizb 47, its number read from this name: surah 39, verse 32 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H47 extends HizbReader {}
