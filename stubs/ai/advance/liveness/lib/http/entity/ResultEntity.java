// Stand-in for ai.advance.liveness.lib.http.entity.ResultEntity of the liveness SDK: its server
// and authorization reply.
package ai.advance.liveness.lib.http.entity;

import app.liveness.base.entity.BaseEntity;

public class ResultEntity extends BaseEntity {
}
