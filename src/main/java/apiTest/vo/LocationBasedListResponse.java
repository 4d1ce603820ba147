package apiTest.vo;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

//위치기반 관광 정보 조회 (locationBasedList) 응답 item
@Getter
@Setter
@ToString(callSuper = true)
public class LocationBasedListResponse extends ResponseCommon {
	/**
	 * Names must equal the item keys dist and readcount exactly.
	 */
	private String readcount, dist;
}
