/*
 * Marker interface that adds nothing beyond the members it inherits from ApiModelMapper.
 */
package app.data.dao;

import app.api.ApiModelMapper;

public interface SettingsFlowAdapter extends ApiModelMapper {
}
