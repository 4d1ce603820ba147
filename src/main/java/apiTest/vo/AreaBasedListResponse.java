package apiTest.vo;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

//지역기반 관광 정보 조회 (areaBasedList) 응답 item
@Getter
@Setter
@ToString(callSuper = true)
public class AreaBasedListResponse extends ResponseCommon {
	/**
	 * Each name must equal a response item key exactly.
	 */
	private String readcount;
}
