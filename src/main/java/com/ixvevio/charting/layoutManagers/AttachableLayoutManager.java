/*
 * Layout manager contract that adds nothing to Attachable itself.
 */
package com.ixvevio.charting.layoutManagers;

import framework.Attachable;

public interface AttachableLayoutManager extends Attachable
{
}
