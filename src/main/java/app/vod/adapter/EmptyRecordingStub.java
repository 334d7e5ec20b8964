/*
 * Declares an empty public class with no fields or methods.
 */
package app.vod.adapter;

public class EmptyRecordingStub {

}
