/*
 * Opens hizb 57, its number read from this name: surah 67, verse 1 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H57 extends HizbReader {}
