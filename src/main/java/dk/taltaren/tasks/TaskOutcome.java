/*
 * Holds a ResultTask's parsed data and ApiError between work and deliver.
 */
package dk.taltaren.tasks;

import dk.taltaren.http.model.ApiError;

public class TaskOutcome {
	Object data;
	ApiError error;
}
