/*
 * Opens hizb 35, its number read from this name: surah 23, verse 1 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H35 extends HizbReader {}
