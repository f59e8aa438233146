/*
 * Opens hizb 36, its number read from this name: surah 24, verse 21 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H36 extends HizbReader {}
