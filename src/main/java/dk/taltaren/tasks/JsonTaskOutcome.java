/*
 * Holds one JSON task's parsed data and ApiError, written and read within the package.
 */
package dk.taltaren.tasks;

import dk.taltaren.http.model.ApiError;

public class JsonTaskOutcome {
	Object data;
	ApiError error;
}
