/*
 * Opens hizb 34, its number read from this name: surah 22, verse 1 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H34 extends HizbReader {}
