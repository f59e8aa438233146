/*
 * Opens hizb 46, its number read from this name: surah 37, verse 145 onward.
 */
package jalb.riz9came.destinee.Ahzab;

public class H46 extends HizbReader {}
