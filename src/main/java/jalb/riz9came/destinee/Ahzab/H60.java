/*
 * Opens hizb 60, the last, its number read from this name: surah 87 through surah 114.
 */
package jalb.riz9came.destinee.Ahzab;

public class H60 extends HizbReader {}
