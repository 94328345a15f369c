/*
 * Declares an empty class with no fields or methods.
 */
package app.scan.task;

public class PlaceholderTask {
}
