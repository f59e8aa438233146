/*
 * Opens hizb 56, its number read from this name: surah 62, verse 1 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H56 extends HizbReader {}
