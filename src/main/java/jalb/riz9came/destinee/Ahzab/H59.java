/*
 * Opens hizb 59, its number read from this name: surah 78, verse 1 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H59 extends HizbReader {}
