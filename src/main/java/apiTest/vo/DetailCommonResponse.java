package apiTest.vo;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

//공통 정보 조회 (detailCommon) 응답 item
@Getter
@Setter
@ToString(callSuper = true)
public class DetailCommonResponse extends ResponseCommon {
	/**
	 * Lower-case names match item keys. The common keys are inherited.
	 */
	private String telname, homepage, overview;
}
